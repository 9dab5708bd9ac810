// Stand-in for libpag's PAGView (org.libpag): its native renderer cannot load on this host, so the
// view is a plain one that takes the animation's place in the layout.
package org.libpag

import android.content.Context
import android.util.AttributeSet
import android.view.View

open class PAGView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
