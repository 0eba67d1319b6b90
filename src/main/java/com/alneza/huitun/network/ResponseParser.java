/*
 * Parses an HTTP response body into a Response wrapper typed by this parser's type arguments, then
 * unwraps its data. A result counts as success only when the code is 1 and the data is non-null;
 * otherwise a ParseException carries the code and message.
 */
package com.alneza.huitun.network;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;


import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import rxhttp.wrapper.annotation.Parser;

import rxhttp.wrapper.exception.ParseException;
import rxhttp.wrapper.parse.TypeParser;

import rxhttp.wrapper.utils.Converter;

import configsetup.ConfigRegistry;

@Parser(name = "Response", wrappers = List.class)
public class ResponseParser<T> extends TypeParser<T> {
    public ResponseParser() {
    }

    public ResponseParser(@NotNull Type type) {
        super(type);
        Intrinsics.checkNotNullParameter(type, "type");
    }

    @Override
    public T onParse(@NotNull okhttp3.Response response) throws IOException {
        Intrinsics.checkNotNullParameter(response, "response");
        Type[] typeArr = this.types;
        // The type arguments are passed as a copy of this.types, which fills in the generic type
        // of the wrapper's data.
        Object converted = Converter.convertTo(response, Response.class, Arrays.copyOf(typeArr, typeArr.length));
        Intrinsics.checkNotNullExpressionValue(converted, "convertTo(...)");
        Response response2 = (Response) converted;
        T data = (T) response2.getData();
        // A String result without data falls back to the server message
        if (data == null &&  Intrinsics.areEqual(this.types[0], String.class)) {
             data = (T) response2.getMessage();
        }
        // For example, code 1 with null data for a non-String type fails, and so does code 0 with
        // data present.
        if (response2.getCode() == 1 && data != null) {
            return data;
        }
        // A reply the registered handler deals with (the session is gone: log in again) still
        // fails the call.
        ConfigRegistry.onResult(response2.getCode(), response2.getMessage());
        // The numeric code is turned into text so that callers can read it from the exception.
        throw new ParseException(String.valueOf(response2.getCode()), response2.getMessage(), response);
    }
}
