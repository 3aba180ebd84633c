package unnamed;

public interface ArityCallable<R> extends InitGuard<R> {
   // runs the Res initialization when the interface is initialized
   boolean INITIALIZED = initialize();

   static boolean initialize() {
      Res.loader.load();
      return true;
   }

   /**
    * Number of parameters the function takes.
    */
   int getArity();
}
