package id.caldetor.android.models

import java.io.Serializable

/** One row of a BottomDialog list. */
data class DialogModel(var id: String? = null, var value: String? = null) : Serializable
