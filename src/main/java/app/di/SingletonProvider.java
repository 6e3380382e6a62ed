package app.di;

import app.core.Context;
import app.inject.Provider;

import com.google.android.gms.internal.play_billing.x1_2;
import com.google.firebase.perf.config.RemoteConfigManager;

/**
 * Provider that returns either the context of {@link AppDependencies}
 * or the {@link RemoteConfigManager} instance, depending on its kind.
 */
public final class SingletonProvider implements Provider {

    /**
     * 0 returns the stored context; every other value, negative included, returns the
     * RemoteConfigManager singleton.
     */
    public final int kind;
    public final AppDependencies owner;

    public SingletonProvider(AppDependencies owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object provide() {
        int k = kind;
        AppDependencies dep = owner;
        switch (k) {
            case 0:
                Context context = dep.context;
                x1_2.M(context);
                return context;
            default:
                // Throws NullPointerException when owner is null, even though no field of it is
                // used on this path.
                dep.getClass();
                RemoteConfigManager remoteConfig = RemoteConfigManager.getInstance();
                x1_2.M(remoteConfig);
                return remoteConfig;
        }
    }
}
