/*
 * Combines layout, binding, data, filtering and id contracts into one list-item type.
 */
package com.miroto.utillibrary.recyclerview.complex.item

interface Item : LayoutProvider,
    ItemBinder,
    DataProvider,
    ItemFilter,
    IdProvider
