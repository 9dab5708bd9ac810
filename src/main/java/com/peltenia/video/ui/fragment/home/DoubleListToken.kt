package com.peltenia.video.ui.fragment.home

import com.google.gson.reflect.TypeToken

/**
 * Subclass keeps List<Double> at runtime for Gson; CalculateGoldAction reads "head_answer_500"
 * through it.
 */
class DoubleListToken : TypeToken<List<Double>>()
