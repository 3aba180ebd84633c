/*
 * Builds the code-to-message map that ErrorMessages reads through getHttpMessage, as a shared
 * singleton thunk with no fields. Each invoke creates a new LinkedHashMap and fills it through
 * MapUtils.putFourEntries, with each call given the map and four code-and-string pairs in
 * ascending code order. Keys cover HTTP statuses 400 to 500 and the app's 1000s, 2000s, 3000s and
 * 4000s codes. The strings come from consecutive Strings2.StringResources indices, from 264 for
 * code 400 up to 351 for code 4016.
 */
package unnamed;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;

public final class HttpStatusMessages extends Lambda implements Thunk {
    /**
     * ErrorMessages hands this instance to LazyFactory; the instance has no fields, so every
     * caller shares the same builder.
     */
    public static final HttpStatusMessages INSTANCE = new HttpStatusMessages();

    @Override
    public Object invoke() {
        // A new map is created on every call; nothing is cached in the instance.
        LinkedHashMap map = new LinkedHashMap<>();
        // The argument order is first code, map, that code's string, then code-and-string pairs
        // for the other three. When editing, keep each string index in step with its code.
        MapUtils.putFourEntries(400, map, Strings2.StringResources.get(264), 401, Strings2.StringResources.get(265), 403, Strings2.StringResources.get(266), 404, Strings2.StringResources.get(267));
        MapUtils.putFourEntries(409, map, Strings2.StringResources.get(268), 412, Strings2.StringResources.get(269), 423, Strings2.StringResources.get(270), 500, Strings2.StringResources.get(271));
        // This block runs from 1001 through 1044 with no gap, so 1037 has an entry here even
        // though the description chain never passes that code.
        MapUtils.putFourEntries(1001, map, Strings2.StringResources.get(272), 1002, Strings2.StringResources.get(273), 1003, Strings2.StringResources.get(274), 1004, Strings2.StringResources.get(275));
        MapUtils.putFourEntries(1005, map, Strings2.StringResources.get(276), 1006, Strings2.StringResources.get(277), 1007, Strings2.StringResources.get(278), 1008, Strings2.StringResources.get(279));
        MapUtils.putFourEntries(1009, map, Strings2.StringResources.get(280), 1010, Strings2.StringResources.get(281), 1011, Strings2.StringResources.get(282), 1012, Strings2.StringResources.get(283));
        MapUtils.putFourEntries(1013, map, Strings2.StringResources.get(284), 1014, Strings2.StringResources.get(285), 1015, Strings2.StringResources.get(286), 1016, Strings2.StringResources.get(287));
        MapUtils.putFourEntries(1017, map, Strings2.StringResources.get(288), 1018, Strings2.StringResources.get(289), 1019, Strings2.StringResources.get(290), 1020, Strings2.StringResources.get(291));
        MapUtils.putFourEntries(1021, map, Strings2.StringResources.get(292), 1022, Strings2.StringResources.get(293), 1023, Strings2.StringResources.get(294), 1024, Strings2.StringResources.get(295));
        MapUtils.putFourEntries(1025, map, Strings2.StringResources.get(296), 1026, Strings2.StringResources.get(297), 1027, Strings2.StringResources.get(298), 1028, Strings2.StringResources.get(299));
        MapUtils.putFourEntries(1029, map, Strings2.StringResources.get(300), 1030, Strings2.StringResources.get(301), 1031, Strings2.StringResources.get(302), 1032, Strings2.StringResources.get(303));
        MapUtils.putFourEntries(1033, map, Strings2.StringResources.get(304), 1034, Strings2.StringResources.get(305), 1035, Strings2.StringResources.get(306), 1036, Strings2.StringResources.get(307));
        MapUtils.putFourEntries(1037, map, Strings2.StringResources.get(308), 1038, Strings2.StringResources.get(309), 1039, Strings2.StringResources.get(310), 1040, Strings2.StringResources.get(311));
        MapUtils.putFourEntries(1041, map, Strings2.StringResources.get(312), 1042, Strings2.StringResources.get(313), 1043, Strings2.StringResources.get(314), 1044, Strings2.StringResources.get(315));
        MapUtils.putFourEntries(2001, map, Strings2.StringResources.get(316), 2002, Strings2.StringResources.get(317), 2003, Strings2.StringResources.get(318), 2004, Strings2.StringResources.get(319));
        MapUtils.putFourEntries(2005, map, Strings2.StringResources.get(320), 2006, Strings2.StringResources.get(321), 2007, Strings2.StringResources.get(322), 2008, Strings2.StringResources.get(323));
        // Codes 2013 and 2016 appear only in this map; the description chain passes neither code.
        MapUtils.putFourEntries(2013, map, Strings2.StringResources.get(324), 2016, Strings2.StringResources.get(325), 3001, Strings2.StringResources.get(326), 3002, Strings2.StringResources.get(327));
        MapUtils.putFourEntries(3003, map, Strings2.StringResources.get(328), 3004, Strings2.StringResources.get(329), 3005, Strings2.StringResources.get(330), 3006, Strings2.StringResources.get(331));
        MapUtils.putFourEntries(3007, map, Strings2.StringResources.get(332), 3008, Strings2.StringResources.get(333), 3009, Strings2.StringResources.get(334), 3010, Strings2.StringResources.get(335));
        MapUtils.putFourEntries(4001, map, Strings2.StringResources.get(336), 4002, Strings2.StringResources.get(337), 4003, Strings2.StringResources.get(338), 4004, Strings2.StringResources.get(339));
        MapUtils.putFourEntries(4005, map, Strings2.StringResources.get(340), 4006, Strings2.StringResources.get(341), 4007, Strings2.StringResources.get(342), 4008, Strings2.StringResources.get(343));
        MapUtils.putFourEntries(4009, map, Strings2.StringResources.get(344), 4010, Strings2.StringResources.get(345), 4011, Strings2.StringResources.get(346), 4012, Strings2.StringResources.get(347));
        MapUtils.putFourEntries(4013, map, Strings2.StringResources.get(348), 4014, Strings2.StringResources.get(349), 4015, Strings2.StringResources.get(350), 4016, Strings2.StringResources.get(351));
        return map;
    }

    /**
     * Arity 0 for the no-argument Lambda base class.
     */
    public HttpStatusMessages() {
        super(0);
    }
}
