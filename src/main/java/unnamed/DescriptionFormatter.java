/*
 * Turns settings-like value objects into readable multi-line text. Each method reads the object's
 * getters and places each value after a text piece fetched from StringResources by a fixed index.
 * It ends with a closing piece and passes the joined string to IndentsKt.trimIndent. The methods
 * read no fields and do not depend on one another, so they can be called in any order through the
 * shared INSTANCE.
 */
package unnamed;

import android.content.ComponentName;

import common.BuilderPair;
import common.BuilderSettings;
import common.ComponentSettings;
import common.Counts;
import common.EntryType;
import common.FlagPair;
import common.NamedSettings;
import common.Settings;
import common.Sizes;
import unnamed.StringResources;

public final class DescriptionFormatter {
    public static boolean debugEnabled;
    /**
     * The only instance, since the constructor is private.
     */
    public static final DescriptionFormatter INSTANCE = new DescriptionFormatter();

    private DescriptionFormatter() {
    }

    /**
     * Output order is type, flagC, flagB, flagA; the booleans print as true or false and the type
     * through its toString.
     */
    public final String formatSettings(Settings obj) {
        EntryType type = obj.getType();
        boolean flagC = obj.isFlagC();
        boolean flagB = obj.isFlagB();
        boolean flagA = obj.isFlagA();

        // String concatenation turns a null type into the text null rather than throwing.
        return IndentsKt.trimIndent(StringResources.get(7845) + type
                + StringResources.get(7846) + flagC
                + StringResources.get(7847) + flagB
                + StringResources.get(7848) + flagA
                + StringResources.get(7849));
    }

    /**
     * Output order is type, name, flagC, flagA; a null name prints as null.
     */
    public final String formatNamedSettings(NamedSettings namedSettings) {
        EntryType type = namedSettings.getType();
        String name = namedSettings.getName();
        boolean flagC = namedSettings.isFlagC();
        boolean flagA = namedSettings.isFlagA();

        return IndentsKt.trimIndent(StringResources.get(7850) + type
                + StringResources.get(7851) + name
                + StringResources.get(7852) + flagC
                + StringResources.get(7853) + flagA
                + StringResources.get(7854));
    }

    /**
     * Counts print as plain decimals, e.g. countA 3 and countB 12 appear as 3 and 12, followed by
     * the two names.
     */
    public final String formatCounts(Counts counts) {
        EntryType type = counts.getType();
        int countA = counts.getCountA();
        int countB = counts.getCountB();
        String nameA = counts.getNameA();
        String nameB = counts.getNameB();

        return IndentsKt.trimIndent(StringResources.get(7855) + type
                + StringResources.get(7856) + countA
                + StringResources.get(7857) + countB
                + StringResources.get(7858) + nameA
                + StringResources.get(7859) + nameB
                + StringResources.get(7860));
    }

    /**
     * Builds with a StringBuilder instead of concatenation: the type and flagA with their pieces,
     * then deepLink and cardNumber through StringBuilderUtils.appendAll, then publicKey, nonce and
     * the closing piece.
     */
    public final String formatBuilderSettings(BuilderSettings builderSettings) {
        EntryType type = builderSettings.getType();
        boolean flagA = builderSettings.isFlagA();
        String deepLink = builderSettings.getDeepLink();
        String cardNumber = builderSettings.getCardNumber();
        String publicKey = builderSettings.getPublicKey();
        String nonce = builderSettings.getNonce();

        StringBuilder builder = new StringBuilder();
        builder.append(StringResources.get(7861));
        builder.append(type);
        builder.append(StringResources.get(7862));
        builder.append(flagA);
        builder.append(StringResources.get(7863));
        StringBuilderUtils.appendAll(builder, deepLink, StringResources.get(7864), cardNumber, StringResources.get(7865));
        // StringBuilder appends a null String as null, so a missing publicKey or nonce shows up in
        // the text instead of failing.
        return IndentsKt.trimIndent(builder.append(publicKey).append(StringResources.get(7866)).append(nonce)
                .append(StringResources.get(7867)).toString());
    }

    /**
     * Output order is type, flagC, minHeight, maxHeight, buttonHeight; the three heights print as
     * decimals with no unit added.
     */
    public final String formatSizes(Sizes sizes) {
        EntryType type = sizes.getType();
        boolean flagC = sizes.isFlagC();
        int minHeight = sizes.getMinHeight();
        int maxHeight = sizes.getMaxHeight();
        int buttonHeight = sizes.getButtonHeight();

        return IndentsKt.trimIndent(StringResources.get(7868) + type
                + StringResources.get(7869) + flagC
                + StringResources.get(7870) + minHeight
                + StringResources.get(7871) + maxHeight
                + StringResources.get(7872) + buttonHeight
                + StringResources.get(7873));
    }

    /**
     * Output order is type, flagB, flagA, so flagB comes before flagA here.
     */
    public final String formatPair(FlagPair pair) {
        EntryType type = pair.getType();
        boolean flagB = pair.isFlagB();
        boolean flagA = pair.isFlagA();

        return IndentsKt.trimIndent(StringResources.get(7874) + type
                + StringResources.get(7875) + flagB
                + StringResources.get(7876) + flagA
                + StringResources.get(7877));
    }

    /**
     * Same layout as formatBuilderSettings, but with flagF and its own pieces at indices 7878 to
     * 7884.
     */
    public final String formatBuilderPair(BuilderPair builderPair) {
        EntryType type = builderPair.getType();
        boolean flagF = builderPair.isFlagF();
        String deepLink = builderPair.getDeepLink();
        String cardNumber = builderPair.getCardNumber();
        String publicKey = builderPair.getPublicKey();
        String nonce = builderPair.getNonce();

        StringBuilder builder = new StringBuilder();
        builder.append(StringResources.get(7878));
        builder.append(type);
        builder.append(StringResources.get(7879));
        builder.append(flagF);
        builder.append(StringResources.get(7880));
        StringBuilderUtils.appendAll(builder, deepLink, StringResources.get(7881), cardNumber, StringResources.get(7882));
        return IndentsKt.trimIndent(builder.append(publicKey).append(StringResources.get(7883)).append(nonce)
                .append(StringResources.get(7884)).toString());
    }

    /**
     * The component prints through ComponentName.toString, and a null component or identifier
     * prints as null.
     */
    public final String formatComponentName(ComponentSettings componentName) {
        EntryType type = componentName.getType();
        String packageName = componentName.getPackageName();
        ComponentName rawComponent = componentName.getComponent();
        String identifier = componentName.getIdentifier();

        return IndentsKt.trimIndent(StringResources.get(7885) + type
                + StringResources.get(7886) + packageName
                + StringResources.get(7887) + rawComponent
                + StringResources.get(7888) + identifier
                + StringResources.get(7889));
    }

}
