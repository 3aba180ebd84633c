package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * The set of pins a client checks server certificates against, with the cleaner that builds the
 * chain to check. DEFAULT holds no pins.
 */
public final class CertificatePinner {

    public static final CertificatePinner DEFAULT = new CertificatePinner(new LinkedHashSet<>());

    public final Set<Pin> pins;
    public final CertificateChainCleaner certificateChainCleaner;

    public CertificatePinner(Set<Pin> pins) {
        this(pins, null);
    }

    public CertificatePinner(Set<Pin> pins, CertificateChainCleaner certificateChainCleaner) {
        this.pins = pins;
        this.certificateChainCleaner = certificateChainCleaner;
    }

    /**
     * The same pins with the given cleaner; this instance itself when the cleaner is already set.
     */
    public CertificatePinner withCertificateChainCleaner(CertificateChainCleaner cleaner) {
        return Objects.equals(this.certificateChainCleaner, cleaner) ? this : new CertificatePinner(this.pins, cleaner);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CertificatePinner && ((CertificatePinner) other).pins.equals(this.pins)
                && Objects.equals(((CertificatePinner) other).certificateChainCleaner, this.certificateChainCleaner);
    }

    @Override
    public int hashCode() {
        return 31 * (1517 + this.pins.hashCode()) + Objects.hashCode(this.certificateChainCleaner);
    }

    /**
     * One pin: a host pattern and the hash of a public key that host's chain must hold.
     */
    public static final class Pin {
        public final String pattern;
        public final String pin;

        public Pin(String pattern, String pin) {
            this.pattern = pattern;
            this.pin = pin;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof Pin && ((Pin) other).pattern.equals(this.pattern) && ((Pin) other).pin.equals(this.pin);
        }

        @Override
        public int hashCode() {
            return 31 * this.pattern.hashCode() + this.pin.hashCode();
        }
    }

    public static final class Builder {
        public final List<Pin> pins = new ArrayList<>();
    }
}
