package app.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.assistant.FavoritesRepository
import app.assistant.PremiumPreferences
import app.assistant.ReminderScheduler
import app.assistant.TrendPreferences
import app.assistant.UserPreferences
import app.compose.field.CallbackControl
import app.models.Favorite
import app.models.TipFavorite
import app.models.Gender
import app.models.GoalOption
import app.models.Reminder
import app.screens.EmotionalGoalContent
import app.screens.FavoritesLoader
import app.screens.MyTriggersLoader
import app.seltaria.core.OnboardingAction
import app.support.ComposeLambda
import app.telnozo.seltaria.R
import app.theme.AppColors
import app.theme.LocalAppTypography
import b6.ScreenContentLambda
import kotlin.jvm.internal.Ref
import runtime.ScreenContent
import settings.SettingsItem as Item

/** A settings page: its top bar ([topBar] names the bar, with the page's title and close button) over [content]. */
@Composable
private fun SettingsPage(topBar: Int, onBack: () -> Unit, content: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        topBar = { CallbackControl(onBack, topBar).render() },
        containerColor = AppColors.background,
    ) { padding -> content(padding) }
}

/** The settings menu (route settings/main); [onItem] opens the row's target. */
@Composable
fun SettingsScreen(onClose: () -> Unit, onItem: (Item) -> Unit) {
    SettingsPage(22, onClose) { padding ->
        ComposeLambda(9, onItem).invoke(padding, currentComposer, 0)
    }
}

/** Name and gender; saving writes them to UserPreferences and goes back. */
@Composable
fun PersonalDataScreen(onBack: () -> Unit) {
    val name = remember { mutableStateOf(UserPreferences.userName) }
    val gender = remember { mutableStateOf(UserPreferences.gender) }
    SettingsPage(18, onBack) { padding ->
        app.ui.editor.ScreenContentLambda(name, gender, OnboardingAction(onBack, name, gender), Gender.entries, 8).invoke(padding)
    }
}

/** The emotional trend and the areas to improve; saving writes them to TrendPreferences. */
@Composable
fun EmotionalGoalScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val trend = remember { mutableStateOf(TrendPreferences.getTrend()) }
    val goal = remember { Ref.ObjectRef<Any?>().apply { element = trend.value } }
    val selected = remember { mutableStateListOf<GoalOption>().apply { addAll(TrendPreferences.getTrendOptions()) } }
    SettingsPage(25, onBack) { padding ->
        val onSave = remember { OnboardingAction(goal, selected, onBack, 16) }
        EmotionalGoalContent(padding, selected, TrendPreferences.allTrendOptions(), trend, goal, context) { onSave() }
    }
}

/** The subscription: its state and dates, and going premium or managing it in the store. */
@Composable
fun ManageSubscriptionScreen(onClose: () -> Unit, onGoPremium: () -> Unit, onManage: () -> Unit) {
    // Purchase and expiry dates are shown only to a premium user.
    val showPurchaseDetails = remember { mutableStateOf(PremiumPreferences.isPremium()) }
    SettingsPage(14, onClose) { padding ->
        ScreenContent(onManage, onGoPremium, showPurchaseDetails, 6).invoke(padding, currentComposer, 0)
    }
}

/** The daily reminders: switch each on or off, change its time, add one. */
@Composable
fun DailyRemindersScreen(onBack: () -> Unit) {
    val context = LocalContext.current
    val reminders = remember { mutableStateOf(ReminderScheduler.reminders) }
    val editing = remember { mutableStateOf<Reminder?>(null) }
    SettingsPage(20, onBack) { padding ->
        ScreenContent(reminders, editing, context, 7).invoke(padding, currentComposer, 0)
    }
}

/** The favourite tips and quotes, newest first; each can be removed. */
@Composable
fun FavoritesScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val favorites = remember { mutableStateOf<List<Favorite>>(emptyList()) }
    LaunchedEffect(Unit) { favorites.value = FavoritesRepository.getFavorites() }
    SettingsPage(12, onBack) { padding ->
        LazyColumn(
            Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            items(favorites.value, key = { it.id }) { favorite ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    FavoriteText(favorite, Modifier.weight(1f))
                    ScreenContentLambda(scope, favorite, favorites, 6).invoke(currentComposer, 0)
                }
            }
        }
    }
}

@Composable
private fun FavoriteText(favorite: Favorite, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        if (favorite is TipFavorite) {
            Text(favorite.tip.title, color = AppColors.textPrimary, style = LocalAppTypography.current.title)
            Text(favorite.tip.message, color = AppColors.textSecondary, style = LocalAppTypography.current.body)
        } else {
            Text(favorite.id, color = AppColors.textPrimary, style = LocalAppTypography.current.body)
        }
    }
}

/** The remove button of a favourite row. */
@Composable
fun RemoveFavoriteButton(onClick: () -> Any?) {
    IconButton({ onClick() }) {
        Icon(painterResource(R.drawable.ic_heart), stringResource(R.string.action_remove), tint = AppColors.accent)
    }
}

/** The user's own triggers: add one, hide one. */
@Composable
fun OwnTriggersScreen(onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    val triggers = remember { mutableStateOf<List<app.models.Trigger>>(emptyList()) }
    LaunchedEffect(Unit) { MyTriggersLoader(null, triggers).invoke(scope) }
    SettingsPage(16, onBack) { padding ->
        OwnTriggersContent(padding, triggers, scope)
    }
}

@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
private fun OwnTriggersContent(padding: PaddingValues, triggers: MutableState<List<app.models.Trigger>>, scope: kotlinx.coroutines.CoroutineScope) {
    val newTrigger = remember { mutableStateOf("") }
    Column(
        Modifier.padding(padding).padding(24.dp).fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(20.dp),
    ) {
        Text(stringResource(R.string.own_triggers_description), color = AppColors.textPrimary, style = LocalAppTypography.current.body)
        app.components.NameField(newTrigger.value, { newTrigger.value = it }, stringResource(R.string.own_triggers_hint))
        app.components.PrimaryButton(
            Modifier.fillMaxWidth(),
            stringResource(R.string.action_add_new),
            { MyTriggersLoader.add(scope, newTrigger, triggers) },
            newTrigger.value.isNotBlank(),
        )
        // Tapping a trigger hides it.
        androidx.compose.foundation.layout.FlowRow(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            for (trigger in triggers.value) {
                ScreenContentLambda(trigger, scope, triggers, 7).invoke(currentComposer, 0)
            }
        }
    }
}
