/*
 * Lists every goal a user can pick, each tied to the string resource that gives its on-screen
 * label. The enum is serializable, so kotlinx.serialization writes an entry as its name. Renaming
 * or removing an entry leaves stored values that carry the old name unreadable, while reordering
 * the entries keeps them valid.
 */
package app.models

import androidx.annotation.StringRes
import app.telnozo.seltaria.R
import kotlinx.serialization.Serializable

/**
 * An area to improve, offered for the trend it belongs to (TrendPreferences.optionsForTrend) and
 * stored by name.
 */
@Serializable
enum class GoalOption(@StringRes val labelRes: Int) {
    /**
     * Each entry N takes its label from goal_option_N, running from 1 to 45, so an entry's number
     * always matches its resource's number.
     */
    EmotionalOption1(R.string.goal_option_1),
    EmotionalOption2(R.string.goal_option_2),
    EmotionalOption3(R.string.goal_option_3),
    EmotionalOption4(R.string.goal_option_4),
    EmotionalOption5(R.string.goal_option_5),
    EmotionalOption6(R.string.goal_option_6),
    EmotionalOption7(R.string.goal_option_7),
    EmotionalOption8(R.string.goal_option_8),
    EmotionalOption9(R.string.goal_option_9),
    EmotionalOption10(R.string.goal_option_10),
    EmotionalOption11(R.string.goal_option_11),
    EmotionalOption12(R.string.goal_option_12),
    EmotionalOption13(R.string.goal_option_13),
    EmotionalOption14(R.string.goal_option_14),
    EmotionalOption15(R.string.goal_option_15),
    EmotionalOption16(R.string.goal_option_16),
    EmotionalOption17(R.string.goal_option_17),
    EmotionalOption18(R.string.goal_option_18),
    EmotionalOption19(R.string.goal_option_19),
    EmotionalOption20(R.string.goal_option_20),
    EmotionalOption21(R.string.goal_option_21),
    EmotionalOption22(R.string.goal_option_22),
    EmotionalOption23(R.string.goal_option_23),
    EmotionalOption24(R.string.goal_option_24),
    EmotionalOption25(R.string.goal_option_25),
    EmotionalOption26(R.string.goal_option_26),
    EmotionalOption27(R.string.goal_option_27),
    EmotionalOption28(R.string.goal_option_28),
    EmotionalOption29(R.string.goal_option_29),
    EmotionalOption30(R.string.goal_option_30),
    EmotionalOption31(R.string.goal_option_31),
    EmotionalOption32(R.string.goal_option_32),
    EmotionalOption33(R.string.goal_option_33),
    EmotionalOption34(R.string.goal_option_34),
    EmotionalOption35(R.string.goal_option_35),
    EmotionalOption36(R.string.goal_option_36),
    EmotionalOption37(R.string.goal_option_37),
    EmotionalOption38(R.string.goal_option_38),
    EmotionalOption39(R.string.goal_option_39),
    EmotionalOption40(R.string.goal_option_40),
    EmotionalOption41(R.string.goal_option_41),
    EmotionalOption42(R.string.goal_option_42),
    EmotionalOption43(R.string.goal_option_43),
    EmotionalOption44(R.string.goal_option_44),
    EmotionalOption45(R.string.goal_option_45),
}
