// Stand-in for the framework's IpuException: a checked exception with a message.
package com.ai.ipu.basic.util;

public class IpuException extends Exception {

    public IpuException(String message) {
        super(message);
    }

}
