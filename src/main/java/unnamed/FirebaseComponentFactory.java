/*
 * Serves six Firebase component factories through one ComponentFactory class, chosen by the id
 * each static instance was built with (0 to 5). a() passes the ComponentContainer to the matching
 * registrar's static method, or, for id 2, builds the heart-beat controller itself.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.platforminfo.UserAgentPublisher;

public final class FirebaseComponentFactory implements ComponentFactory {
   public static final FirebaseComponentFactory transportFactory = new FirebaseComponentFactory(0);
   public static final FirebaseComponentFactory dynamicLinkFactory = new FirebaseComponentFactory(1);
   public static final FirebaseComponentFactory heartBeatFactory = new FirebaseComponentFactory(2);
   public static final FirebaseComponentFactory installationsFactory = new FirebaseComponentFactory(3);
   public static final FirebaseComponentFactory messagingFactory = new FirebaseComponentFactory(4);
   public static final FirebaseComponentFactory userAgentFactory = new FirebaseComponentFactory(5);
   public final int id;

   public FirebaseComponentFactory(int id) {
      this.id = id;
   }

   @Override
   public final Object a(ComponentContainer container) {
      // The id is fixed at construction, so each instance always returns the same kind of
      // component.
      switch (this.id) {
      case 0:
         return TransportRegistrar.a(container);
      case 1:
         return FirebaseDynamicLinkRegistrar.a(container);
      case 2:
         // Builds the controller from four values drawn from the container, keyed by the Context,
         // FirebaseApp, HeartBeatConsumer and UserAgentPublisher classes.
         return new DefaultHeartBeatController(container.a(Context.class), container.a(FirebaseApp.class).c(), container.b(HeartBeatConsumer.class), container.c(UserAgentPublisher.class));
      case 3:
         return FirebaseInstallationsRegistrar.a(container);
      case 4:
         return FirebaseMessagingRegistrar.a(container);
      // Any id outside 0 to 4 lands here, so id 5 and any unknown id both yield the user-agent
      // publisher.
      default:
         return DefaultUserAgentPublisher.b(container);
      }
   }
}
