// Stand-in for androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical under an obfuscated name.
package p

import androidx.compose.foundation.layout.Arrangement
import layout.Spacing

class d_2(arrangement: Arrangement.HorizontalOrVertical) : Spacing(arrangement)
