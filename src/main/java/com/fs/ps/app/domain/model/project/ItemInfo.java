/*
 * Base of the serializable item views such as TaskBoardModel.TaskBoardInfo.
 */
package com.fs.ps.app.domain.model.project;

import java.io.Serializable;

import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;

@SuperBuilder(toBuilder = true)
@NoArgsConstructor
public abstract class ItemInfo implements Serializable {
}
