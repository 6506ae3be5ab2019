/*
 * Wraps a list of PageBean entries as one top-level container of pages.
 */
package com.jd.jr.stock.template.bean

class PagesBean(var page: List<PageBean>) {
}
