/*
 * Base class for main-thread coroutine dispatchers that gives instances a readable name.
 * dispatcherName returns "Dispatchers.Main" or "Dispatchers.Main.immediate" when this instance is
 * one of those dispatchers, and null otherwise. toString uses that name or, when it is null, the
 * simple class name plus "@" and the hex identity.
 */
package unnamed;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class MainDispatcher extends MainCoroutineDispatcher {
   public abstract MainDispatcher getImmediate();

   public final String dispatcherName() {
      MainCoroutineDispatcher main = Dispatchers.getMain();
      if (this == main) {
         return "Dispatchers.Main";
      } else {
         MainCoroutineDispatcher immediate;
         try {
            // A main dispatcher without an immediate variant throws UnsupportedOperationException
            // here. That case is treated as having no immediate dispatcher to match.
            immediate = main.getImmediate();
         } catch (UnsupportedOperationException e) {
            immediate = null;
         }

         return this == immediate ? "Dispatchers.Main.immediate" : null;
      }
   }

   @Override
   public String toString() {
      String name = this.dispatcherName();
      CharSequence result = name;
      if (name == null) {
         StringBuilder builder = new StringBuilder();
         builder.append(DebugStringsKt.getClassSimpleName(this));
         builder.append('@');
         builder.append(DebugStringsKt.getHexAddress(this));
         result = builder.toString();
      }

      return (String) result;
   }
}
