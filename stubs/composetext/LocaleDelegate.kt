// Stand-in for the private cache of Compose UI text's platform locale delegate (AndroidLocaleDelegateAPI24: lock, lastPlatformLocaleList, lastLocaleList).
package composetext

import androidx.compose.ui.text.intl.LocaleList

/** The last platform locale list converted and its conversion, read and written under [lock]. */
class LocaleDelegate {
    val lock = Any()
    var lastPlatformLocaleList: android.os.LocaleList? = null
    var lastLocaleList: LocaleList? = null
}

val platformLocaleDelegate = LocaleDelegate()
