/*
 * Joins two parameters with JoinAmpersandFunction, appends them with QueryStringAppender, and then
 * puts the base url in front.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A GET request's url: the parameters joined with "&" after one "?", as RequestDispatcher builds it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GetQueryStringTest {
    @Test
    public void parametersFollowTheUrlJoinedByAmpersands() {
        StringBuilder sb = new StringBuilder();
        new QueryStringAppender(sb).accept(JoinAmpersandFunction.instance.apply(Arrays.asList("funcCode=004", "token=t1")));
        // The url is inserted at index 0 after the append, so the appender must already have
        // written the single "?" the expected text contains.
        sb.insert(0, "http://127.0.0.1/list");
        assertEquals("http://127.0.0.1/list?funcCode=004&token=t1", sb.toString());
    }
}
