// Stand-in for the bundled SSP ad SDK's internals (ad serving, tracking): plain, only the members the SDK files call.
package com.norvabex.sspsdk.e.card;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.norvabex.sspsdk.component.button.DownloadButtonView;
import com.norvabex.sspsdk.constant.CardMode;

/**
 * A card shown over a reward ad. A change of its own visibility is handed to
 * onVisibilityChanged(int, CardMode) with the card's mode; hideCard() hides it.
 */
public abstract class BaseCardView extends ConstraintLayout implements View.OnClickListener {
    public interface Listener {
    }

    protected final Context context;
    protected DownloadButtonView downloadButton;
    final CardOptions options;
    CardState cardState;

    public BaseCardView(Context context, CardOptions options) {
        super(context);
        this.context = context;
        this.options = options;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && options != null) {
            onVisibilityChanged(visibility, options.mode);
        }
    }

    public void hideCard() {
        setVisibility(GONE);
    }

    void setCardState(CardState state) {
        this.cardState = state;
    }

    protected abstract void onDismiss();

    abstract boolean consumeBack();

    protected abstract void onVisibilityChanged(int visibility, CardMode mode);

    public abstract void setCardListener(Listener listener);
}
