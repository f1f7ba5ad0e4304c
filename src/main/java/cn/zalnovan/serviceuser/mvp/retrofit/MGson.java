package cn.zalnovan.serviceuser.mvp.retrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The Gson every reply is read with. Numbers may come as numeric strings, and an empty string or
 * null reads as 0.
 */
public class MGson {

    private static final TypeAdapter<Number> INT = new LenientNumber() {
        @Override
        Number convert(String s) {
            return (int) Double.parseDouble(s);
        }
    };
    private static final TypeAdapter<Number> LONG = new LenientNumber() {
        @Override
        Number convert(String s) {
            return (long) Double.parseDouble(s);
        }
    };
    private static final TypeAdapter<Number> DOUBLE = new LenientNumber() {
        @Override
        Number convert(String s) {
            return Double.parseDouble(s);
        }
    };

    public static Gson newGson() {
        return new GsonBuilder()
                .registerTypeAdapter(int.class, INT).registerTypeAdapter(Integer.class, INT)
                .registerTypeAdapter(long.class, LONG).registerTypeAdapter(Long.class, LONG)
                .registerTypeAdapter(double.class, DOUBLE).registerTypeAdapter(Double.class, DOUBLE)
                .create();
    }

    private abstract static class LenientNumber extends TypeAdapter<Number> {
        abstract Number convert(String s);

        @Override
        public void write(JsonWriter out, Number value) throws IOException {
            out.value(value);
        }

        @Override
        public Number read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return convert("0");
            }
            String s = in.nextString().trim();
            return convert(s.isEmpty() ? "0" : s);
        }
    }
}
