package unnamed;

public final class ControllerCheckTask implements Runnable {
   public final TransactionListViewModel2 controller;

   public ControllerCheckTask(TransactionListViewModel2 controller) {
      this.controller = controller;
   }

   /**
    * Refreshes only while the list's loading indicator is on screen; otherwise the run does nothing.
    */
   @Override
   public final void run() {
      if (this.controller.getView().isLoadingShown()) {
         this.controller.refresh(false, false);
      }

   }
}
