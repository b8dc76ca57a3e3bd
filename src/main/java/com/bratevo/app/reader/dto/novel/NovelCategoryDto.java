/*
 * A type with no members; its instances carry no data.
 */
package com.bratevo.app.reader.dto.novel;

public class NovelCategoryDto {

}
