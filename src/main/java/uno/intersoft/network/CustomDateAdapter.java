/*
 * Moshi adapter that reads and writes Date values as text in the pattern year-month-day then
 * 24-hour hour and minute; seconds are dropped on write and left zero on read. Both methods are
 * synchronized because they share one SimpleDateFormat, which must not be used by two threads at
 * once.
 */
package uno.intersoft.network;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.ToJson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class CustomDateAdapter extends JsonAdapter<Date> {

    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    @FromJson
    public synchronized Date fromJson(JsonReader reader) {
        Intrinsics.checkNotNullParameter(reader, "reader");
        Date date = null;
        try {
            // A JSON null is consumed and returned as null; any exception, such as unparseable
            // text or a token that nextString rejects, also yields null.
            if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull();
            String text = reader.nextString();
            date = dateFormat.parse(text);
        } catch (Exception ignored) {
        }
        return date;
    }

    @Override
    @ToJson
    public synchronized void toJson(JsonWriter writer, Date date) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null date is written as null.
        if (date != null) {
            writer.value(dateFormat.format(date));
        } else {
            writer.nullValue();
        }
    }
}
