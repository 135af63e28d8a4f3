/*
 * Unit tests of PooledStatement's static pool, which the tests read as a sorted map keyed by slot
 * capacity. obtain takes the smallest released statement with enough slots, and release returns
 * one to the pool. The pool is cut back once it passes fifteen entries.
 */
package app.statement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.sqlite.db.SupportSQLiteProgram;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PooledStatementTest {

    @Before
    public void emptyPool() {
        // The pool is static, so it is emptied before each test to keep one test's released
        // statements out of the next.
        PooledStatement.pool.clear();
    }

    @Test
    public void obtainReusesTheSmallestLargeEnoughStatement() {
        PooledStatement five = PooledStatement.obtain("a", 5);
        PooledStatement three = PooledStatement.obtain("b", 3);
        PooledStatement one = PooledStatement.obtain("c", 1);
        five.release();
        three.release();
        one.release();

        // Two slots are needed, and 3 is the smallest capacity of at least 2. The statement
        // released as three is reused, set to the new SQL, and reports two arguments, not its
        // three slots.
        PooledStatement two = PooledStatement.obtain("SELECT ?, ?", 2);
        assertSame(three, two);
        assertEquals("SELECT ?, ?", two.getSql());
        assertEquals(2, two.getArgCount());
        // Key 3 is gone after reuse; 1 and 5 remain, in ascending order.
        assertEquals(Arrays.asList(1, 5), new ArrayList<>(PooledStatement.pool.keySet()));
        // No pooled statement has six slots, so obtain must build a new one.
        assertNotSame(five, PooledStatement.obtain("d", 6));
    }

    @Test
    public void releasingPastFifteenKeepsTheTenSmallest() {
        for (int slots = 1; slots <= 15; slots++) {
            PooledStatement.obtain("s", slots).release();
        }
        assertEquals(15, PooledStatement.pool.size());
        // The sixteenth release takes the pool past fifteen, and it is cut to the ten smallest
        // capacities, 1 to 10.
        PooledStatement.obtain("s", 16).release();
        assertEquals(10, PooledStatement.pool.size());
        assertEquals(10, PooledStatement.pool.lastKey());
    }

    @Test
    public void bindToCopiesOnlyTheBoundArgumentsOfThisUse() {
        PooledStatement statement = PooledStatement.obtain("x", 3);
        statement.bindString(1, "old");
        statement.bindLong(2, 7);
        statement.bindDouble(3, 1.5);
        statement.release();

        // Reuses the three-slot statement for two arguments. The earlier string, long and double
        // must not carry over into this use.
        PooledStatement reused = PooledStatement.obtain("y", 2);
        reused.bindNull(1);
        reused.bindBlob(2, new byte[] {4});
        List<String> bound = new ArrayList<>();
        reused.bindTo(new SupportSQLiteProgram() {
            public void bindNull(int index) { bound.add(index + "=null"); }
            public void bindLong(int index, long value) { bound.add(index + "=" + value); }
            public void bindDouble(int index, double value) { bound.add(index + "=" + value); }
            public void bindString(int index, String value) { bound.add(index + "=" + value); }
            public void bindBlob(int index, byte[] value) { bound.add(index + "=blob" + value[0]); }
            public void clearBindings() { }
            public void close() { }
        });
        // Only indexes 1 and 2, as bound in this use, reach the program; index 3's old double is
        // not copied.
        assertEquals(Arrays.asList("1=null", "2=blob4"), bound);
    }
}
