/*
 * Carries the generic type List<Double?> so Gson can deserialize lists of nullable doubles.
 */
package com.peltenia.video.ui.fragment.home

import com.google.gson.reflect.TypeToken

internal class DoubleListTypeToken : TypeToken<List<Double?>>()
