package app.integrity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

/** The padding scheme reads how much padding a block holds, and refuses padding whose bytes differ. */
public class ReflectivePaddingSchemeTest {

    @Test
    public void paddingLengthIsReadAndCheckedFromItsBytes() {
        ReflectivePaddingScheme scheme = new ReflectivePaddingScheme();
        assertEquals(5, scheme.unpaddedLength(new byte[]{1, 2, 3, 4, 5, 3, 3, 3}));
        assertThrows(IllegalArgumentException.class, () -> scheme.unpaddedLength(new byte[]{1, 2, 3, 4, 5, 9, 3, 3}));
    }
}
