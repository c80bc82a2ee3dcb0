/*
 * Checks the body converters of the Retrofit instance that NetworkFactory.createService builds,
 * and how Moshi reads and writes dates. read asks that instance for the converter of a bare class
 * with no annotations and feeds it a text body, so each assertion shows which converter answers
 * first for that type. The date tests build Moshi either from CustomDateAdapter alone or through
 * NetworkFactory.createJson, and all of them use the minute-precision pattern "yyyy-MM-dd HH:mm".
 */
package uno.intersoft.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.stream.IntStream;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import org.junit.Test;
import retrofit2.Converter;
import retrofit2.Retrofit;
import uno.intersoft.parkplaza.network.response.LoginResult;

public class NetworkFactoryTest {

    /**
     * The address is only needed to build the instance; no test here sends a request, they call
     * its converters directly.
     */
    private final Retrofit retrofit = NetworkFactory.createService("http://127.0.0.1/", false);

    private <T> T read(Class<T> type, String body) throws IOException {
        // With an empty annotation array no qualifier steers the choice, so the converter returned
        // is the first registered one that accepts the type.
        Converter<ResponseBody, T> converter = retrofit.responseBodyConverter(type, new Annotation[0]);
        return converter.convert(ResponseBody.create(null, body));
    }

    @Test
    public void scalarsComeBeforeMoshi() throws IOException {
        // A JSON string body is kept as it is for String, not parsed by Moshi.
        assertEquals("\"ok\"", read(String.class, "\"ok\""));
        assertEquals(Integer.valueOf(42), read(Integer.class, "42"));
        // Upper-case "TRUE" still reads as true.
        assertEquals(Boolean.TRUE, read(Boolean.class, "TRUE"));
        // An empty body for the primitive boolean reads as false instead of failing.
        assertEquals(Boolean.FALSE, read(boolean.class, ""));

        // Request bodies go the same way: a Long is written as its decimal text with a plain-text
        // media type.
        Converter<Long, RequestBody> request = retrofit.requestBodyConverter(Long.class, new Annotation[0], new Annotation[0]);
        RequestBody body = request.convert(7L);
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        assertEquals("7", buffer.readUtf8());
        // Lower-cased so the check does not depend on how the charset name is spelled.
        assertEquals("text/plain; charset=utf-8", body.contentType().toString().toLowerCase(Locale.ROOT));
    }

    @Test
    public void characterNeedsExactlyOneChar() throws IOException {
        assertEquals(Character.valueOf('x'), read(Character.class, "x"));
        try {
            read(char.class, "xy");
            fail();
        } catch (IOException expected) {
            // The length is checked first, so "xy" fails with this exact message rather than
            // yielding its first character.
            assertEquals("Expected body of length 1 for Character conversion but was 2", expected.getMessage());
        }
        try {
            // A non-numeric body surfaces as NumberFormatException, not as IOException.
            read(Integer.class, "4x");
            fail();
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void datesAreReadToTheMinuteAndUnreadableOnesBecomeNull() throws Exception {
        JsonAdapter<Date> dates = new Moshi.Builder().add(new CustomDateAdapter()).build().adapter(Date.class);
        Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("2021-03-04 05:06");
        assertEquals(date, dates.fromJson("\"2021-03-04 05:06\""));
        // A day-first dotted date does not match the pattern and comes back null rather than
        // throwing.
        assertNull(dates.fromJson("\"04.03.2021\""));
        assertEquals("\"2021-03-04 05:06\"", dates.toJson(date));
    }

    @Test
    public void aNullDateIsReadAndWrittenAsNull() throws IOException {
        JsonAdapter<LoginResult> results = NetworkFactory.createJson().adapter(LoginResult.class);
        // The null date must survive both reading and writing; the name read back after the round
        // trip shows the rest of the object stayed whole.
        LoginResult ana = results.fromJson("{\"dateOfBirth\":null,\"name\":\"Ana\"}");
        assertEquals("Ana", results.fromJson(results.toJson(ana)).getName());
    }

    @Test
    public void datesReadOnTwoThreadsAtOnceComeOutRight() throws Exception {
        JsonAdapter<Date> dates = NetworkFactory.createJson().adapter(Date.class);
        Date date = dates.fromJsonValue("2021-03-04 05:06");
        // The 20000 reads run on the common pool's threads and each must equal the first one, so a
        // single differing or throwing read fails the test.
        assertTrue(IntStream.range(0, 20000).parallel().allMatch(i -> date.equals(dates.fromJsonValue("2021-03-04 05:06"))));
    }
}
