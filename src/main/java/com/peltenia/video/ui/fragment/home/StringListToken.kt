/*
 * Gives Gson the runtime type List<String?> for parsing JSON string arrays that may hold nulls.
 */
package com.peltenia.video.ui.fragment.home

import com.google.gson.reflect.TypeToken

class StringListToken : TypeToken<List<String?>>()
