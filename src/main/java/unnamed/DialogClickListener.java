/*
 * Handles a SingleWheelDialog button click. Kind 0 reports the dialog's selected item and position
 * to its listener through onConfirmed; kind 1 does the same through onItemSelected.
 */
package unnamed;

import android.view.View;

import app.market.widget.SingleWheelDialog;

 public final class DialogClickListener implements View.OnClickListener {

     @Override
     public final void onClick(View v) {

         switch (this.kind) {
             case 0:
                 // selectedItem, selectedPosition and listener are read when the click happens,
                 // not when this listener was built.
                 SingleWheelDialog dialog = (SingleWheelDialog) this.target;
                 Object itemMenu = dialog.selectedItem;
                 // Nothing is reported when no item is selected or no listener is set, but the
                 // dialog is still dismissed below.
                 if (itemMenu != null) {
                     SingleWheelDialog.OnWheelResultListener listener = dialog.listener;
                     if (listener != null) {
                         listener.onConfirmed(itemMenu, dialog.selectedPosition);
                     }
                 }

                 ((SingleWheelDialog) this.target).dismiss();
                return;
             case 1:
                 dialog = (SingleWheelDialog) this.target;
                 itemMenu = dialog.selectedItem;
                 if (itemMenu != null) {
                     SingleWheelDialog.OnWheelResultListener listener = dialog.listener;
                     if (listener != null) {
                         listener.onItemSelected(itemMenu, dialog.selectedPosition);
                     }
                 }

                 ((SingleWheelDialog) this.target).dismiss();
                return;
             default:
                 // Kinds other than 0 and 1 throw NullPointerException, and the dialog stays open.
                 throw null;
         }
     }
   public  final  int kind ;
   public final  Object target ;

    public DialogClickListener( int kind,  Object target) {
        this.kind = kind;
        this.target = target;
    }
 }
