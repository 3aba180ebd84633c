/*
 * Wraps a Java Class as a KClassLike. Equality and hash come from KClassLike.keyOf, and toString
 * appends a resource-string suffix to the class's toString. The static initializer numbers 23
 * function-type interfaces by list position, Thunk 0, OctaFunction 7 and Function22 22, into
 * classIds. It then builds a string map from resource-string pairs, wrapper and primitive entries,
 * one derived entry per wrapper value and one entry per function class. Last, it copies that map
 * so each value keeps only its part after the last '.'.
 */
package unnamed;
import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function22;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.functions.Function20;
import kotlin.jvm.functions.Function19;
import kotlin.jvm.functions.Function18;
import kotlin.jvm.functions.Function17;
import kotlin.jvm.functions.Function16;
import kotlin.jvm.functions.Function15;
import kotlin.jvm.functions.Function14;
import kotlin.jvm.functions.Function13;
import kotlin.jvm.functions.Function11;
import kotlin.jvm.functions.Function10;
import kotlin.jvm.functions.Function9;
import kotlin.jvm.functions.Function6;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class TypeRegistry implements KClassLike<Object> {
   public final Class<?> type;
   /**
    * Insertion-ordered map from each function interface to its position in the list; it is filled
    * once during class initialization.
    */
   public static final Map<Class<? extends InitGuard<?>>, Integer> classIds;

   @Override
   public Class<?> getType() {
      return type;
   }

   @Override
   public String toString() {
      String answer = type.toString();
      String resString = Strings2.INSTANCE.getResString(2834);
      return answer + resString;
   }

   @Override
   public boolean equals(Object obj) {
      // Only another TypeRegistry with a matching keyOf is equal. hashCode uses the same key, so
      // the two stay consistent.
      return obj instanceof TypeRegistry && NullChecks.areEqual(KClassLike.keyOf(this),
         KClassLike.keyOf((KClassLike) obj));
   }

   @Override
   public int hashCode() {
      return KClassLike.keyOf(this).hashCode();
   }

   public TypeRegistry(Class<?> type) {
      String message = Strings2.INSTANCE.getResString(2833);
      // The wrapped class must not be null.
      NullChecks.checkParameterNotNull(type, message);
      this.type = type;
   }

   static {
      new TypeRegistry.Companion((DefaultConstructorMarker)null);

      Iterable functionClasses = (Iterable) CollectionsKt.listOf(new Class[]{
         Thunk.class, ParamFunction.class, Matcher2.class, Function3.class,
         Function4.class, Function5.class, Function6.class, OctaFunction.class,
         Function8.class, Function9.class, Function10.class, Function11.class,
         Function12.class, Function13.class, Function14.class, Function15.class,
         Function16.class, Function17.class, Function18.class, Function19.class,
         Function20.class, Function21.class, Function22.class});
      ArrayList indexedClasses = new ArrayList<>(IterableUtils.sizeOrDefault(functionClasses, 10));
      int index = 0;
      for (Object item : functionClasses) {
         int nextIndex = index + 1;
         // index can only go negative if the counter overflows int, and then throwCountOverflow
         // throws.
         if (index < 0) {
            CollectionsKt.throwCountOverflow();
            throw null;
         }
         Class functionClass = (Class) item;
         Integer arity = index;
         indexedClasses.add(new Pair(functionClass, arity));
         index = nextIndex;
      }

      int size = indexedClasses.size();
      Map ids;
      // The list always has 23 entries, so the LinkedHashMap branch is taken; the other two
      // branches handle sizes 1 and 0.
      if (size != 0) {
         if (size != 1) {
            ids = new LinkedHashMap<>(MapsKt.mapCapacity(indexedClasses.size()));
            MapExtensions.putAllPairs(indexedClasses, ids);
         } else {
            Pair pair = (Pair) indexedClasses.get(0);
            NullChecks.checkParameterNotNull(pair, Strings2.INSTANCE.getResString(2763));
            ids = Collections.singletonMap(pair.first, pair.second);
            NullChecks.checkNotNullFormatted(ids, Strings2.INSTANCE.getResString(2764));
         }
      } else {
         ids = MapExtensions.emptyReadOnlyMap();
      }

      classIds = ids;

      // wrappers and primitives store the same eight value strings under different keys, so each
      // of those values appears twice.
      HashMap wrappers = new HashMap();
      String classStub = Strings2.INSTANCE.getResString(2765);
      wrappers.put(Strings2.INSTANCE.getResString(2766), classStub);
      classStub = Strings2.INSTANCE.getResString(2767);
      wrappers.put(Strings2.INSTANCE.getResString(2768), classStub);
      classStub = Strings2.INSTANCE.getResString(2769);
      wrappers.put(Strings2.INSTANCE.getResString(2770), classStub);
      classStub = Strings2.INSTANCE.getResString(2771);
      wrappers.put(Strings2.INSTANCE.getResString(2772), classStub);
      classStub = Strings2.INSTANCE.getResString(2773);
      wrappers.put(Strings2.INSTANCE.getResString(2774), classStub);
      classStub = Strings2.INSTANCE.getResString(2775);
      wrappers.put(Strings2.INSTANCE.getResString(2776), classStub);
      classStub = Strings2.INSTANCE.getResString(2777);
      wrappers.put(Strings2.INSTANCE.getResString(2778), classStub);
      classStub = Strings2.INSTANCE.getResString(2779);
      wrappers.put(Strings2.INSTANCE.getResString(2780), classStub);

      HashMap primitives = new HashMap();
      String primStub = Strings2.INSTANCE.getResString(2765);
      primitives.put(Strings2.INSTANCE.getResString(2781), primStub);
      primStub = Strings2.INSTANCE.getResString(2767);
      primitives.put(Strings2.INSTANCE.getResString(2782), primStub);
      primStub = Strings2.INSTANCE.getResString(2769);
      primitives.put(Strings2.INSTANCE.getResString(2783), primStub);
      primStub = Strings2.INSTANCE.getResString(2771);
      primitives.put(Strings2.INSTANCE.getResString(2784), primStub);
      primStub = Strings2.INSTANCE.getResString(2773);
      primitives.put(Strings2.INSTANCE.getResString(2785), primStub);
      primStub = Strings2.INSTANCE.getResString(2775);
      primitives.put(Strings2.INSTANCE.getResString(2786), primStub);
      primStub = Strings2.INSTANCE.getResString(2777);
      primitives.put(Strings2.INSTANCE.getResString(2787), primStub);
      primStub = Strings2.INSTANCE.getResString(2779);
      primitives.put(Strings2.INSTANCE.getResString(2788), primStub);

      HashMap names = new HashMap();
      names.put(Strings2.INSTANCE.getResString(2789), Strings2.INSTANCE.getResString(2790));
      names.put(Strings2.INSTANCE.getResString(2791), Strings2.INSTANCE.getResString(2792));
      names.put(Strings2.INSTANCE.getResString(2793), Strings2.INSTANCE.getResString(2794));
      names.put(Strings2.INSTANCE.getResString(2795), Strings2.INSTANCE.getResString(2796));
      names.put(Strings2.INSTANCE.getResString(2797), Strings2.INSTANCE.getResString(2798));
      names.put(Strings2.INSTANCE.getResString(2799), Strings2.INSTANCE.getResString(2800));
      names.put(Strings2.INSTANCE.getResString(2801), Strings2.INSTANCE.getResString(2802));
      names.put(Strings2.INSTANCE.getResString(2803), Strings2.INSTANCE.getResString(2804));
      names.put(Strings2.INSTANCE.getResString(2805), Strings2.INSTANCE.getResString(2806));
      names.put(Strings2.INSTANCE.getResString(2807), Strings2.INSTANCE.getResString(2808));
      names.put(Strings2.INSTANCE.getResString(2809), Strings2.INSTANCE.getResString(2810));
      names.put(Strings2.INSTANCE.getResString(2811), Strings2.INSTANCE.getResString(2812));
      names.put(Strings2.INSTANCE.getResString(2813), Strings2.INSTANCE.getResString(2814));
      names.put(Strings2.INSTANCE.getResString(2815), Strings2.INSTANCE.getResString(2816));
      names.put(Strings2.INSTANCE.getResString(2817), Strings2.INSTANCE.getResString(2818));
      names.put(Strings2.INSTANCE.getResString(2819), Strings2.INSTANCE.getResString(2820));
      names.put(Strings2.INSTANCE.getResString(2821), Strings2.INSTANCE.getResString(2822));
      names.put(Strings2.INSTANCE.getResString(2823), Strings2.INSTANCE.getResString(2824));
      names.put(Strings2.INSTANCE.getResString(2825), Strings2.INSTANCE.getResString(2826));
      // These putAll calls come after the 19 explicit pairs, so a wrapper or primitive key equal
      // to one of those would replace its value.
      names.putAll(wrappers);
      names.putAll(primitives);
      Iterable wrapperNames = wrappers.values();
      NullChecks.checkNotNullFormatted(wrapperNames, Strings2.INSTANCE.getResString(2827));

      // Each new key is a resource prefix, then the part of the wrapper value after its last '.',
      // then a resource suffix. Its value is the full wrapper value plus another suffix. Mask 2
      // keeps a value without '.' whole.
      for (String wrapperName : (Iterable<String>) wrapperNames) {
         String prefix = Strings2.INSTANCE.getResString(2828);
         NullChecks.checkNotNullFormatted(wrapperName, Strings2.INSTANCE.getResString(2829));
         names.put(prefix + StringsKt.substringAfterLast(wrapperName, '.', null, 2) + Strings2.INSTANCE.getResString(2830), wrapperName + Strings2.INSTANCE.getResString(2831));
      }

      // Each function class is keyed by Class.getName() and maps to a resource prefix followed by
      // its position; Function10's value ends in 10.
      for (Map.Entry entry : classIds.entrySet()) {
         Class functionClass = (Class) entry.getKey();
         int arity = ((Number) entry.getValue()).intValue();
         names.put(functionClass.getName(), Strings2.INSTANCE.getResString(2832) + arity);
      }

      // Keys and their insertion order stay the same, and each value is cut to its text after the
      // last '.'; a value without '.' is kept whole.
      Map simpleNames = new LinkedHashMap<>(MapsKt.mapCapacity(names.size()));
      for (Map.Entry entry : (Set<Map.Entry>) names.entrySet()) {
         simpleNames.put(entry.getKey(), StringsKt.substringAfterLast((String) entry.getValue(), '.', null, 2));
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker p) {
         this();
      }
   }
}
