package app.util

import app.config.ConfigStore

/**
 * Each getter queries ConfigStore on every access, so a changed remote value applies from the next
 * read. The defaults apply when a key is absent.
 */
object RemoteConfig {
    /** Delay trước khi hiển thị nút next (ms) */
    const val KEY_DELAYED_SHOW_NEXT_BTN: String = "delayed_show_next_btn"

    /** Khoảng thời gian tối thiểu giữa các lần hiển thị quảng cáo (ms) */
    const val KEY_AD_INTERVAL: String = "ad_interval"

    const val KEY_NUMBER_PHOTO_SHOW_AD: String = "number_photo_show_ad"

    const val KEY_EXTRA_AD_INTERVAL: String = "extra_ad_interval"

    /** Khoảng thời gian tối thiểu giữa các lần show ad bắt buộc (ms) */
    const val KEY_FORCE_AD_INTERVAL: String = "force_ad_interval"

    const val KEY_FORCE_BUY_VIP: String = "force_buy_vip"

    /** Dung lượng ảnh được phép lưu ở bản FREE */
    const val KEY_FREE_MAX_IMAGE_SIZE: String = "free_max_image_size"

    /** Tổng số ảnh được phép lưu ở bản FREE */
    const val KEY_FREE_MAX_IMAGE: String = "free_max_image"

    /** Tổng số video được phép lưu ở bản FREE */
    const val KEY_FREE_MAX_VIDEO: String = "free_max_video"

    /** Dung lượng video được phép lưu ở bản FREE */
    const val KEY_FREE_MAX_VIDEO_SIZE: String = "free_max_video_size"

    /** Có dùng collapsible banner không  */
    const val KEY_USE_COLLAPSIBLE_BANNER: String = "use_collapsible_banner"

    /**
     * Default 1500 ms, which is 1.5 s.
     */
    @JvmStatic
    val delayedShowNextBtn: Long
        get() = ConfigStore.getLong(KEY_DELAYED_SHOW_NEXT_BTN, 1500L)

    @JvmStatic
    val extraAdInterval: Long
        get() = ConfigStore.getLong(KEY_EXTRA_AD_INTERVAL, 20000L) // 20s

    @JvmStatic
    val forceAdInterval: Long
        get() = ConfigStore.getLong(KEY_FORCE_AD_INTERVAL, 20000L) // 20s

    @JvmStatic
    val isForceBuyVip: Boolean
        get() = ConfigStore.getBoolean(KEY_FORCE_BUY_VIP, false) // false

    @JvmStatic
    val freeMaxImage: Int
        get() = ConfigStore.getInt(KEY_FREE_MAX_IMAGE, 10) // 10

    /**
     * Default 1, with units defined by whatever reads the value.
     */
    @JvmStatic
    val freeMaxImageSize: Int
        get() = ConfigStore.getInt(KEY_FREE_MAX_IMAGE_SIZE, 1) // 1

    @JvmStatic
    val freeMaxVideo: Int
        get() = ConfigStore.getInt(KEY_FREE_MAX_VIDEO, 5) // 5

    @JvmStatic
    val freeMaxVideoSize: Int
        get() = ConfigStore.getInt(KEY_FREE_MAX_VIDEO_SIZE, 50) // 50

    /**
     * Default 20000 ms, which is 20 s.
     */
    @JvmStatic
    val adInterval: Long
        get() = ConfigStore.getLong(KEY_AD_INTERVAL, 20000L)

    /**
     * Default is 3 when the key is missing.
     */
    @JvmStatic
    val numberPhotoShowAd: Int
        get() = ConfigStore.getInt(KEY_NUMBER_PHOTO_SHOW_AD, 3)

    /**
     * Defaults to true, so collapsible banners stay on unless the key is set to false.
     */
    @JvmStatic
    val isUseCollapsibleBanner: Boolean
        get() = ConfigStore.getBoolean(KEY_USE_COLLAPSIBLE_BANNER, true)
}
