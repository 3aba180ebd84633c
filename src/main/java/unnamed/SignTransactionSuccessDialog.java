/*
 * Dialog fragment on the sign-transaction-success layout. Its title, message and button texts come
 * from arguments that Companion.newInstance stores, with one resource string standing in for any
 * missing text. initViews sizes the window, binds those texts, sets the button's click listener
 * and makes the window background transparent, and onStart sizes the window again. Views are found
 * through getViewById, which caches them in viewCache until onDestroyView or onCleanup clears it.
 */
package unnamed;
import kotlin.jvm.internal.DefaultConstructorMarker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.HashMap;

import javax.inject.Inject;

import mobile.santander.de.smartsign.R;

public final class SignTransactionSuccessDialog extends BaseDialogFragment {
   /**
    * Created lazily by getViewById and keyed by the autoboxed view id.
    */
   public HashMap viewCache;
   public DialogHost.SingleButtonListener presenter;
   public static final SignTransactionSuccessDialog.Companion Companion = new SignTransactionSuccessDialog.Companion((DefaultConstructorMarker)null);

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Clearing drops views of the old hierarchy, so a recreated view is looked up afresh rather
      // than served stale.
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   @Override
   public void onStart() {
      super.onStart();
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, giving full width and
            // a height fitted to the content.
            window.setLayout(-1, -2);
         }
      }

   }

   @Override
   public void initViews() {
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            window.setLayout(-1, -2);
         }
      }

      Bundle arguments = this.getArguments();
      if (arguments != null) {
         String title = arguments.getString(Strings2.INSTANCE.getResString(6979));
         // The same fallback string serves all three texts when their arguments are absent.
         String fallback = Strings2.INSTANCE.getResString(2923);
         String titleText = title == null ? fallback : title;
         TextView titleView = (TextView)this.getViewById(R.id.tvDialogFragmentSignTransactionSuccessTitle);
         NullChecks.checkNotNullFormatted(titleView, Strings2.INSTANCE.getResString(2924));
         titleView.setText(titleText);

         String message = arguments.getString(Strings2.INSTANCE.getResString(6980));
         String messageText = message == null ? fallback : message;
         TextView messageView = (TextView)this.getViewById(R.id.tvDialogFragmentSignTransactionSuccessMessage);
         NullChecks.checkNotNullFormatted(messageView, Strings2.INSTANCE.getResString(2926));
         messageView.setText(messageText);

         String buttonLabel = arguments.getString(Strings2.INSTANCE.getResString(6981));
         String buttonText = buttonLabel != null ? buttonLabel : fallback;
         Button button = (Button)this.getViewById(R.id.btnDialogFragmentSignTransactionSuccessLogIn);
         NullChecks.checkNotNullFormatted(button, Strings2.INSTANCE.getResString(2928));
         button.setText(buttonText);
      }

      ((Button)this.getViewById(R.id.btnDialogFragmentSignTransactionSuccessLogIn)).setOnClickListener(new DialogButtonClickListener(this));

      dialog = this.getDialog();
      boolean hasWindow;
      if (dialog != null && dialog.getWindow() != null) {
         hasWindow = true;
      } else {
         hasWindow = false;
      }

      // The transparent background is applied only when a dialog window and a context both exist;
      // otherwise the background is left as it is.
      if (hasWindow && this.getContext() != null) {
         dialog = this.getDialog();
         if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
               Context context = this.getContext();
               NullChecks.checkNotNull(context);
               window.setBackgroundDrawable(ContextCompat.getDrawable(context, android.R.color.transparent));
               return;
            }
         }
      }

   }

   @Override
   public int getLayoutRes() {
      return R.layout.dialog_fragment_sign_transaction_success;
   }

   @Inject
   public SignTransactionSuccessDialog() {
   }

   @Override
   public void onCleanup() {
      // Same clearing as in onDestroyView, so cached views never outlive the hierarchy they came
      // from.
      if (this.viewCache != null) {
         this.viewCache.clear();
      }

   }

   public View getViewById(int id) {
      // Results are cached per id, including a null from findViewById; a cached null reads as
      // missing, so that id is looked up again next time. Without a root view, null is returned
      // and nothing is cached.
      if (viewCache == null) {
         viewCache = new HashMap();
      }

      View view = (View) viewCache.get(id);
      if (view == null) {
          View root = getView();
          if (root == null) {
              return null;
          }
          view = root.findViewById(id);
          viewCache.put(id, view);
      }
      return view;
   }

   public static final class Companion {
      /**
       * Each text goes in under the same resource-string key that initViews reads back. Null
       * values are allowed, and for them the dialog shows the fallback text.
       */
      public final SignTransactionSuccessDialog newInstance(String title, String message, String confirmBtnText) {
         Bundle answer = new Bundle();
         answer.putString(Strings2.INSTANCE.getResString(6979), title);
         answer.putString(Strings2.INSTANCE.getResString(6980), message);
         answer.putString(Strings2.INSTANCE.getResString(6981), confirmBtnText);
         SignTransactionSuccessDialog dialog = new SignTransactionSuccessDialog();
         dialog.setArguments(answer);
         return dialog;
      }

      private Companion() {
      }

      public Companion(DefaultConstructorMarker p) {
         this();
      }
   }
}
