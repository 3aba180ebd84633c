package mobile.santander.de.smartsign.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.SortedMap;

import javax.inject.Inject;

import unnamed.NullChecks;

import strings.StringTable;

/**
 * Ensures alphabetical parameter ordering in the serialized json.
 * In order to achieve sorted parameters we have to trick the Gson library
 * to impose alphabetical ordering.
 */
public final class SortedJsonSerializer<T> implements JsonSerializer<T> {

    public final Gson gson;
    public final JsonParser parser;

    @Inject
    public SortedJsonSerializer(Gson gson, JsonParser parser) {
        NullChecks.checkParameterNotNull(gson, StringTable.get(4707));
        NullChecks.checkParameterNotNull(parser, StringTable.get(4708));
        this.gson = gson;
        this.parser = parser;
    }

    /**
     * Round-trips through text so Gson reads the object back as a SortedMap, which comes out
     * ordered by key. For example {"b":1,"a":2} becomes {"a":…,"b":…}. Only the top-level map is
     * declared sorted.
     */
    @Override
    public JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context) {
        //Get string json
        String json = gson.toJson(src);

        //Cast to sorted map to get sorted json
        Type sortedMapType = new TypeToken<SortedMap<String, JsonElement>>() { }.getType();
        SortedMap<String, JsonElement> sortedMap = gson.fromJson(json, sortedMapType);
        // Values are read back as json trees, so numbers and other values keep their original text.
        String sortedJson = gson.toJson(sortedMap, sortedMapType);

        //Parse the sorted JSON back into a tree, the whole document must be consumed
        StringReader stringReader = new StringReader(sortedJson);
        JsonElement element;
        try {
            JsonReader reader = new JsonReader(stringReader);
            element = parser.parse(reader);
            // A non-null result must be followed by the end of the document. Any trailing token is
            // rejected as a syntax error.
            if (!(element instanceof JsonNull) && reader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonSyntaxException(StringTable.get(4709));
            }
        } catch (MalformedJsonException e) {
            throw new JsonSyntaxException(e);
        } catch (IOException e) {
            throw new JsonIOException(e);
        } catch (NumberFormatException e) {
            throw new JsonSyntaxException(e);
        }
        return element.getAsJsonObject();
    }
}
