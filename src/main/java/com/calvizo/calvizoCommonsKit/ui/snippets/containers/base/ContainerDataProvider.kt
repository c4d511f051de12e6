/*
 * Empty marker interface, covariant in possibly-null container data.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.containers.base

interface ContainerDataProvider<out T: BaseContainerData?> {
}
