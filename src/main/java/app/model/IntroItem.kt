package app.model

/** One intro page: its text and image; showAd puts a native ad page in its place for free users. */
data class IntroItem(val textRes: Int, val imageRes: Int, val showAd: Boolean = false)
