/*
 * Reports a loaded private key to the PrivateKeyLoader's callback: onSuccess when the key is
 * present, otherwise onError with a ValidationException carrying 2005 and a message.
 */
package unnamed;

import java.security.PrivateKey;

public final class KeyDeliveryRunnable implements Runnable {

  public final PrivateKeyLoader taskHandler;
  public final PrivateKey privateKey;

  public KeyDeliveryRunnable(PrivateKeyLoader taskHandler, PrivateKey privateKey) {
    this.taskHandler = taskHandler;
    this.privateKey = privateKey;
  }

  @Override
  public final void run() {
    PrivateKey privateKey = this.privateKey;
    if (privateKey != null) {
      this.taskHandler.getCallback().onSuccess(privateKey);
    } else {
      this.taskHandler.getCallback().onError(new ValidationException(2005, z.f.a(1026)));
    }
  }
}
