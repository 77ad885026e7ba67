/*
 * Base of the persistent row models: holds the generated id of the row.
 */
package com.fs.ps.app.domain.model;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.experimental.SuperBuilder;
import org.springframework.data.annotation.Id;
import org.springframework.data.relational.core.mapping.Column;

@SuperBuilder(toBuilder = true)
@NoArgsConstructor
@Getter
public abstract class BaseRepositoryModel {

    @Id
    @Column("id")
    private Long id;
}
