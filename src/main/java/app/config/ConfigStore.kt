package app.config

/**
 * Remote-config values. No remote-config backend is part of this build, so no key has a value:
 * every getter gives the caller's default.
 */
object ConfigStore {
    @JvmStatic
    fun getLong(key: String, default: Long): Long = default

    @JvmStatic
    fun getInt(key: String, default: Int): Int = default

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = default
}
