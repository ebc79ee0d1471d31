/*
 * Deep-copies an object by writing it into an in-memory byte array and reading it back, which
 * yields a new object graph; callers cast the result back to its type.
 */
package com.seltenia.v2.tool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class DeepCopyTool {
    public static Object copy(Object obj) {
        try {
            //Making of bytes
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(obj);
            oos.flush();
            oos.close();
            InputStream is = new ByteArrayInputStream(baos.toByteArray());
            ObjectInputStream ois = new ObjectInputStream(is);
            //Return the new object.
            return ois.readObject();
        }catch (IOException | ClassNotFoundException e) {
            // An object anywhere in the graph that is not Serializable makes writeObject throw an
            // IOException, which is rethrown here as an unchecked IllegalStateException.
            throw new IllegalStateException("Deep copy failed", e);
        }
    }
}
