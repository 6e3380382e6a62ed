package b6;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.RowScopeInstance;

/** The library's Box and Row scopes (published for its inline layouts only), for compiled-form code. */
public final class Scopes {
    private Scopes() {}

    public static BoxScope box() {
        return BoxScopeInstance.INSTANCE;
    }

    public static RowScope row() {
        return RowScopeInstance.INSTANCE;
    }
}
