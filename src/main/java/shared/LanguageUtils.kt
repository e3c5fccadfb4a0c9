package shared

import android.content.Context
import app.util2.AppPreferences

/** The language the user chose on the language screen, or blank before any choice. */
fun getLanguageCode(context: Context): String = AppPreferences(context).languageCode
