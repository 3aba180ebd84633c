/*
 * An injection provider that returns one of two names from AppModule: switchId 0 gives
 * provideStorageName, and any other value gives provideSecondaryStorageName. A null from either
 * method fails Objects.requireNonNull with a message taken from the resources.
 */
package unnamed;

import java.util.Objects;

import javax.inject.Provider;

public final class StringProvider implements Provider {
  public final AppModule module;

  public final int switchId;

  public StringProvider(AppModule module, int switchId) {
    this.switchId = switchId;
    if (this.switchId==1) this.module = module;

    else this.module = module;
  }

  public String provideString() {
    int id=this.switchId;
    String message=Strings2.resources.get(780);
    switch (id) {case 0: {String switchResult=this.module.provideStorageName();
	  Objects.requireNonNull(switchResult, message);
	  return switchResult;}
default: {String switchResult=this.module.provideSecondaryStorageName();
	  Objects.requireNonNull(switchResult, message);
	  return switchResult;}
}
  }

  @Override
  public Object get() {
    switch (this.switchId) {case 0: return provideString();
default: return provideString();
}
  }
}
