// Stand-in for CarouselLayoutManager's zoom listener (com.mig35:carousellayoutmanager, not served by Maven Central).
package com.mig35.carousellayoutmanager

open class CarouselZoomPostLayoutListener
