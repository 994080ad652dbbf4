package app.model

/** A selectable UI language: its locale code ("" = system default) and its display name. */
data class Language(val code: String, val name: String)
