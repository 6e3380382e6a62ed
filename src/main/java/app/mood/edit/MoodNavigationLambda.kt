package app.mood.edit

import android.webkit.WebView
import app.models.Emotion
import app.models.Favorite
import app.models.TipFavorite
import app.models.Trigger
import app.models.UserMood
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import app.support.ContentTransitionScope
import app.support.TransitionFactory
import kotlin.jvm.internal.Lambda
import analytics.Analytics
import analytics.AnalyticsEvent

/**
 * Shared instances handed to the transition factories; each maps an Int through signedIndex,
 * keeping or negating it by variant.
 */
private val l17=MoodNavigationLambda(17)
private val l19=MoodNavigationLambda(19);private val l21=MoodNavigationLambda(21)
private val l23=MoodNavigationLambda(23)
private val l25=MoodNavigationLambda(25);private val l11=MoodNavigationLambda(11)
private val l13=MoodNavigationLambda(13);private val l15=MoodNavigationLambda(15)
// One class serves many small lambdas; the variant picks which body runs.
class MoodNavigationLambda(private val variant: Int):Lambda<Any?>(1),Function1<Any?,Any?>{private fun signedIndex(index:Int)=when(variant){0->index;1->-index;11->index;13->-index;15->-index;17->index;19->index;21->-index;23->-index;else->index}
// Variant 6 keys a favorite by its id; other variants give 1 for TipFavorite and 2 for any other
// favorite.
private fun mapToKey(favorite:Favorite)=when(variant){
6->favorite.id
else->when(favorite){is TipFavorite->1;else->2}}
// The scope is ignored. Variants 12 and 20 keep the offset's sign, 16 negates it, and any other
// variant slides in with a negated offset.
private fun enterTransition(scope:ContentTransitionScope):EnterTransition=when(variant){12->TransitionFactory.slideInHorizontally(l11);16->TransitionFactory.slideInHorizontally(l15)
20->TransitionFactory.slideInVertically(l19);else->TransitionFactory.slideInHorizontally(l23)}
// Variants 14 and 22 slide out with a negated sign, 18 with a kept one, and any other variant
// slides out with the offset's sign kept: each exit moves opposite to its paired enter.
private fun exitTransition(scope:ContentTransitionScope):ExitTransition=when(variant){14->TransitionFactory.slideOutHorizontally(l13);18->TransitionFactory.slideOutHorizontally(l17);22->TransitionFactory.slideOutHorizontally(l21)
else->TransitionFactory.slideOutVertically(l25)}

// Each variant casts the value to its own type, so a value of the wrong type throws
// ClassCastException. For example, variant 1 maps 3 to -3.
override fun invoke(value:Any?):Any?=when(variant){
0->signedIndex((value as Number).toInt())
1->signedIndex((value as Number).toInt())
2->(value as Trigger).id
3->(value as Emotion).id
// Ignores the value and only logs the event sequence.
4->{Analytics.logEvents(arrayOf(AnalyticsEvent.OnboardingUserNameScreen,AnalyticsEvent.Separator,AnalyticsEvent.Name,AnalyticsEvent.TextField,AnalyticsEvent.Tapped));Unit}
5->(value as Trigger).id
6->mapToKey(value as Favorite)
7->mapToKey(value as Favorite)
8->{val view= value as WebView;view.settings.javaScriptEnabled=true;Unit}
9->(value as UserMood).emotions
10->(value as UserMood).triggers
11->signedIndex((value as Number).toInt())
12->enterTransition(value as ContentTransitionScope)
13->signedIndex((value as Number).toInt())
14->exitTransition(value as ContentTransitionScope)
15->signedIndex((value as Number).toInt())
16->enterTransition(value as ContentTransitionScope)
17->signedIndex((value as Number).toInt())
18->exitTransition(value as ContentTransitionScope)
19->signedIndex((value as Number).toInt())
20->enterTransition(value as ContentTransitionScope)
21->signedIndex((value as Number).toInt())
22->exitTransition(value as ContentTransitionScope)
23->signedIndex((value as Number).toInt())
24->enterTransition(value as ContentTransitionScope)
25->signedIndex((value as Number).toInt())
26->exitTransition(value as ContentTransitionScope)
27->(value as Sequence<*>).iterator()
// Variant 28 returns the value unchanged; unknown variants return whether it is null.
28->value
else->value==null
}}
