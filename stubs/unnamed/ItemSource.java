// Stand-in for Compose's composition data source: its items and whether it is active.
package unnamed;

import java.util.List;

public interface ItemSource {
    List getItems(Integer num);

    boolean isActive();
}
