/*
 * Holds a Gson-mapped pair: the "rel" value is stored in relation and read or written through the
 * session-token accessors, and the "href" value is stored in link through the refresh-token
 * accessors. Hashing and equality use both fields, and equality also requires the two objects to
 * have the same runtime class.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class RealmRelationLink
      extends
         RealmObjectHelper
      implements
         PreferenceStore {

   @SerializedName( "rel" )
   public String relation;

   @SerializedName( "href" )
   public String link;

   public RealmRelationLink(String relation, String link, int mask) {
      // A Realm proxy subclass gets G() called around the field setup
      boolean isProxy = this instanceof io.realm.internal.c;
      if( isProxy ) {
         ( (io.realm.internal.c) this ).G();
      }
      // Both values go through the setters rather than straight into the fields, so a subclass
      // that overrides the setters sees them.
      setSessionToken( relation );
      setRefreshToken( link );
      if( isProxy ) {
         ( (io.realm.internal.c) this ).G();
      }
   }

   public RealmRelationLink() {
      this( null , null , 3 );
      if( this instanceof io.realm.internal.c ) {
         ( (io.realm.internal.c) this ).G();
      }
   }

   @Override
   public String getSessionToken() {
      return relation;
   }

   @Override
   public void setSessionToken(String sessiontoken) {
      relation = sessiontoken;
   }

   @Override
   public String getRefreshToken() {
      return link;
   }

   @Override
   public void setRefreshToken(String refreshToken) {
      link = refreshToken;

   }

   @Override
   public int hashCode() {
      String refreshToken = getRefreshToken();
      String sessionToken = getSessionToken();
      int result = 0;
      // The link (refresh token) is folded in first. For example, with link "a" (hash 97) and a
      // null relation, the result is 31*0+97 = 97, then 31*97+0 = 3007.
      result = 31 * result + ( refreshToken != null ? refreshToken.hashCode() : 0 );
      result = 31 * result + ( sessionToken != null ? sessionToken.hashCode() : 0 );
      return result;
   }

   @Override
   public boolean equals(Object other) {
      if( this == other ) return true;
      // Runtime classes are compared first, so a subclass instance and a plain instance that hold
      // the same values do not match.
      if( !NullChecks.areEqual(getClass() , other != null ? other.getClass() : null ) ) return false;
      Objects.requireNonNull(
            other ,
            Strings2.StringResources.get(847)
      );


      RealmRelationLink tmp = ( (RealmRelationLink) other );

      if( !NullChecks.areEqual(
            getRefreshToken() ,
            tmp.getRefreshToken()
      ) ) return false;
      return !!NullChecks.areEqual(
            getSessionToken() ,
            tmp.getSessionToken()
      );
   }
}
