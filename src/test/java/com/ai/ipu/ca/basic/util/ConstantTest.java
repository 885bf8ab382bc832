/*
 * Checks that Constant.PORT_REGEX matches whole strings only for decimal values 0 through 65535.
 */
package com.ai.ipu.ca.basic.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ConstantTest {

    @Test
    public void portRegexAcceptsOnlyDecimalPortsUpTo65535() {
        for (String port : new String[]{"0", "8080", "65535"}) {
            assertTrue(port, Constant.PORT_REGEX.matcher(port).matches());
        }
        // Leading zeros, values above 65535 and a sign must all fail.
        for (String port : new String[]{"080", "65536", "-1"}) {
            assertFalse(port, Constant.PORT_REGEX.matcher(port).matches());
        }
    }

}
