/*
 * Holds two lookup tables indexed by Event ordinal, each filled once in the static block with case
 * numbers starting at 1. Ordinals that are not listed stay 0, a value no entry uses. WhenMappings
 * covers two events and WhenMappings2 covers thirteen.
 */
package unnamed;

public final class EnumSwitchMaps {
   public static final int[] WhenMappings = new int[AppConstants.Event.values().length];
   public static final int[] WhenMappings2;

   static {
      AppConstants.Event sessionExpired = AppConstants.Event.SESSION_EXPIRED;
      WhenMappings[sessionExpired.ordinal()] = 1;
      AppConstants.Event authenticated = AppConstants.Event.AUTHENTICATED;
      WhenMappings[authenticated.ordinal()] = 2;
      // Sized from values().length so every ordinal has a slot. SESSION_EXPIRED and AUTHENTICATED
      // appear in both tables but get different numbers in the second one.
      WhenMappings2 = new int[AppConstants.Event.values().length];
      WhenMappings2[sessionExpired.ordinal()] = 1;
      WhenMappings2[AppConstants.Event.SSL_PINNING.ordinal()] = 2;
      WhenMappings2[AppConstants.Event.NO_APK_FOUND.ordinal()] = 3;
      WhenMappings2[AppConstants.Event.RE_ENROLL.ordinal()] = 4;
      WhenMappings2[AppConstants.Event.DEBUGGER_ATTACHED.ordinal()] = 5;
      WhenMappings2[AppConstants.Event.DEBUGGER_ATTACHED_WITHOUT_RESOLUTION.ordinal()] = 6;
      WhenMappings2[AppConstants.Event.ROOT.ordinal()] = 7;
      WhenMappings2[AppConstants.Event.BRANDED_ROOT.ordinal()] = 8;
      WhenMappings2[AppConstants.Event.COMPROMISED.ordinal()] = 9;
      WhenMappings2[AppConstants.Event.PERMISSIONS_NOT_GRANTED.ordinal()] = 10;
      WhenMappings2[AppConstants.Event.UNSUPPORTED.ordinal()] = 11;
      WhenMappings2[AppConstants.Event.GENERAL_ERROR.ordinal()] = 12;
      WhenMappings2[authenticated.ordinal()] = 13;
   }
}
