// Stand-in for Kotlin's ListBuilder (buildList): a list filled, then handed out read-only.
package unnamed;

import java.util.ArrayList;

public final class ListBuffer extends ArrayList {
}
