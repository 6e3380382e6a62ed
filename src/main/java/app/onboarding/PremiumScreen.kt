package app.onboarding

import analytics.AnalyticsEvent
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.assistant.PreferenceAccess
import app.seltaria.core.BillingPurchaseHandler
import app.settings.findFragmentActivity
import app.store.restore.RestorePurchaseCallback
import app.subscription.BillingManager
import app.subscription.BillingStateListener
import app.subscription.state.ErrorCodeState
import app.subscription.state.TransactionAction
import app.telnozo.seltaria.R
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import kotlinx.coroutines.launch
import onboarding.OnboardingContent
import premium.ProductsListener

/**
 * The paywall, opened from [event]'s screen. Its price and trial come from what the store's
 * products stored last ([BillingPurchaseHandler] mode 1), reloaded while it is shown. A failed
 * purchase shows its error; a finished purchase or restore goes on with [onPurchased].
 */
@Composable
fun PremiumScreen(
    onPurchased: () -> Unit,
    onClose: () -> Unit,
    onTerms: () -> Unit,
    onPrivacy: () -> Unit,
    event: AnalyticsEvent,
) {
    val context = LocalContext.current
    val activity = findFragmentActivity(context)
    val lifecycleOwner = LocalLifecycleOwner.current
    val trialState = remember { mutableIntStateOf(PreferenceAccess.preferences().getInt("annual_trial_days", 0)) }
    val priceState = remember { mutableStateOf(PreferenceAccess.preferences().getString("annual_price", null)) }
    val loadingState = remember { mutableStateOf(true) }
    val restoreState = remember { mutableStateOf(false) }
    val navigator = remember { RestorePurchaseCallback(event, context, onPurchased, restoreState) }
    val snackbar = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    LaunchedEffect(Unit) {
        val onProducts = ProductsListener {
            loadingState.value = false
            trialState.intValue = PreferenceAccess.preferences().getInt("annual_trial_days", 0)
            priceState.value = PreferenceAccess.preferences().getString("annual_price", null)
        }
        Purchases.sharedInstance.getOfferingsWith(
            onError = { loadingState.value = false },
            onSuccess = BillingPurchaseHandler(lifecycleOwner, onProducts, event, false),
        )
    }
    DisposableEffect(Unit) {
        val listener = BillingStateListener { state ->
            when (state) {
                is ErrorCodeState -> scope.launch {
                    snackbar.showSnackbar(context.getString(R.string.premium_purchase_failed, state.errorCode))
                }
                is TransactionAction -> onPurchased()
            }
        }
        BillingManager.listeners.add(listener)
        onDispose { BillingManager.listeners.remove(listener) }
    }
    Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
        OnboardingContent(
            event, onClose, trialState, loadingState, priceState, activity.supportFragmentManager, context,
            onTerms, onPrivacy, navigator, restoreState, padding,
        )
    }
}
