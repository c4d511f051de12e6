/*
 * Adapts a View click into a callback that carries a fixed index: each handler stores one position
 * when it is built and reports that same position on every click.
 */
package payments.zomato.paymentkit.generated.callback;

import android.view.View;

public final class IndexedClickHandler implements View.OnClickListener {

  public final IndexedClickCallback listener;
  public final int position;

  public IndexedClickHandler(IndexedClickCallback listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public final void onClick(View v) {
    listener.onPositionClicked(position);
  }

  public interface IndexedClickCallback {
    void onPositionClicked(int position);
  }
}
