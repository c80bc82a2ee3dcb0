package uno.intersoft.network;

import i.d.a.f_2;
import i.d.a.h;
import i.d.a.m_2;
import i.d.a.r_2;
import i.d.a.w;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import n.h0.d.l_2;

public final class CustomDateAdapter extends h<Date> {

    /**
     * Minute precision, device default locale and time zone; seconds or other layouts in the input
     * fail to parse.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    @f_2
    public Date b(m_2 reader) {
        l_2.e(reader, "reader");
        Date date = null;
        // Any failure, such as a null or unparsable string, leaves date null instead of throwing.
        try {
            String text = reader.V();
            date = dateFormat.parse(text);
        } catch (Exception ignored) {
        }
        return date;
    }

    @Override
    @w
    public void i(r_2 writer, Date date) {
        l_2.e(writer, "writer");
        // A null date makes no call on writer.
        if (date != null) {
            writer.c0(date.toString());
        }
    }
}
